-- The shipped college data: schema and rows. The launcher runs it once, one statement a line
-- ending in ';', into a database of 1024-byte pages with user_version 1.
-- Rank cells (f_rank_info, s_rank_info) are '@'-separated closing ranks, "-" for no seat:
-- first year "homeGeneral@homeLadies@otherGeneral@otherLadies" (phc and def "home@other"),
-- second year "general@ladies" (pwdc and def one rank).
CREATE TABLE university_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, univ_name TEXT);
CREATE TABLE college_info (_id INTEGER PRIMARY KEY, coll_name TEXT, coll_univ INTEGER,
  coll_add TEXT, coll_district TEXT, coll_year TEXT, coll_website TEXT, coll_email TEXT,
  railway_station TEXT, bus_stand TEXT, coll_status TEXT, coll_phone_no TEXT, coll_fax_no TEXT,
  coll_hostel_b_g TEXT, coll_fees TEXT, coll_quota TEXT, rating TEXT);
CREATE TABLE department_intake_info (coll_id INTEGER, dp_id TEXT, d_name TEXT, intake TEXT);
CREATE TABLE d_id_name_info (dp_id TEXT, shift TEXT);
CREATE TABLE placement_info (coll_id INTEGER, placements TEXT);
CREATE TABLE f_score_info (coll_id INTEGER, d_id TEXT, open TEXT, obc TEXT, sc TEXT, st TEXT, vjnt TEXT, tfws TEXT);
CREATE TABLE s_score_info (coll_id INTEGER, d_id TEXT, open TEXT, obc TEXT, sc TEXT, st TEXT, vjnt TEXT);
CREATE TABLE f_rank_info (coll_id INTEGER, d_id TEXT, open TEXT, obc TEXT, sc TEXT, st TEXT, vjnt TEXT, phc TEXT, def TEXT);
CREATE TABLE s_rank_info (coll_id INTEGER, d_id TEXT, open TEXT, obc TEXT, sc TEXT, st TEXT, vjnt TEXT, pwdc TEXT, def TEXT);
CREATE TABLE choice_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, colg_name TEXT, colg_dept TEXT);
CREATE TABLE notifications (date TEXT, category TEXT, heading TEXT, message TEXT);

INSERT INTO university_info (_id, univ_name) VALUES
 (1, 'Savitribai Phule Pune University'), (2, 'University of Mumbai'),
 (3, 'Shivaji University, Kolhapur'), (4, 'Dr. Babasaheb Ambedkar Marathwada University'),
 (5, 'Rashtrasant Tukadoji Maharaj Nagpur University'), (6, 'Sant Gadge Baba Amravati University'),
 (7, 'North Maharashtra University, Jalgaon'), (8, 'Swami Ramanand Teerth Marathwada University'),
 (9, 'Solapur University'), (10, 'Dr. Babasaheb Ambedkar Technological University');

INSERT INTO college_info VALUES
 (6006, 'Government College of Engineering, Pune ', 1, 'Wellesley Road, Shivajinagar, Pune', 'Pune', '1854',
  'www.gcep.example', 'office@gcep.example', 'Shivajinagar(1.2Km.)', 'Shivajinagar(0.5Km.)', 'Government',
  '(020) 25507000', '25507299', '600@300', '9000', '', 'false'),
 (6271, 'Institute of Technology, Pune', 1, 'Survey No. 4, Kothrud, Pune', 'Pune', '2001',
  'www.itp.example', 'info@itp.example', 'Pune(8Km.)', 'Kothrud Depot(1Km.)', 'Un-Aided',
  '(020) 25380000', '25380001', 'Nil@Nil', '', '', 'false'),
 (6305, 'College of Engineering, Pune East', 1, 'Hadapsar, Pune', 'Pune', '2009',
  'www.cepe.example', 'cepe@mail.example', 'Hadapsar(2Km.)', 'Hadapsar Gadital(0.3Km.)', 'Un-Aided',
  '(020) 26990000', '26990001', '120@60', '85000', '', 'false'),
 (6313, 'Pune Institute of Engineering Studies', 1, 'Talegaon Dabhade, Pune', 'Pune', '2010',
  'www.pies.example', 'pies@mail.example', 'Talegaon(1.5Km.)', 'Talegaon Stand(0.8Km.)', 'Un-Aided',
  '(02114) 220000', '220001', '100@80', '78000', '', 'false'),
 (3012, 'Government Engineering College, Mumbai', 2, 'Matunga, Mumbai', 'Mumbai', '1887',
  'www.gecm.example', 'office@gecm.example', 'Matunga(0.5Km.)', 'Five Gardens(0.2Km.)', 'Government Autonomous',
  '(022) 24198000', '24198001', '400@200', '12000', '', 'true'),
 (3188, 'Marine Engineering Institute, Mumbai', 2, 'Colaba, Mumbai', 'Mumbai', '2012',
  'www.meim.example', 'meim@mail.example', 'Churchgate(3Km.)', 'Colaba Depot(0.5Km.)', 'Un-Aided',
  '(022) 22150000', '22150001', '80@Nil', '120000', 'Minority', 'false'),
 (3199, 'Suburban College of Engineering, Mumbai', 2, 'Andheri (E), Mumbai', 'Mumbai-Suburban', '2011',
  'www.scem.example', 'scem@mail.example', 'Andheri(1Km.)', 'Andheri Station East(1Km.)', 'Un-Aided',
  '(022) 28370000', '28370001', 'Nil@40', '95000', '', 'false'),
 (3195, 'Harbour Institute of Technology, Navi Mumbai', 2, 'Vashi, Navi Mumbai', 'Thane', '2008',
  'www.hitn.example', 'hitn@mail.example', 'Vashi(1Km.)', 'Vashi Depot(0.5Km.)', 'Un-Aided',
  '(022) 27810000', '27810001', '60@60', '90000', '', 'false'),
 (5004, 'Government College of Engineering, Karad', 3, 'Vidyanagar, Karad', 'Satara', '1960',
  'www.gcek.example', 'office@gcek.example', 'Karad(5Km.)', 'Karad(2Km.)', 'Government',
  '(02164) 271711', '271712', '300@150', '9500', '', 'false'),
 (2170, 'Marathwada Institute of Engineering, Aurangabad', 4, 'Cidco, Aurangabad', 'Aurangabad', '1999',
  'www.miea.example', 'miea@mail.example', 'Aurangabad(4Km.)', 'Cidco Stand(0.5Km.)', 'Un-Aided',
  '(0240) 2470000', '2470001', '150@100', '70000', '', 'false'),
 (4004, 'Government College of Engineering, Nagpur', 5, 'New Khapri, Nagpur', 'Nagpur', '2006',
  'www.gcen.example', 'office@gcen.example', 'Nagpur(15Km.)', 'Khapri(1Km.)', 'Government',
  '(07103) 200000', '200001', '200@100', '9000', '', 'false');

INSERT INTO department_intake_info VALUES
 (6006, '19110', 'Civil Engineering', '60'), (6006, '24510', 'Computer Engineering', '60'),
 (6006, '37210', 'Electronics and Telecommunication Engg', '60'),
 (6006, '61210', 'Mechanical Engineering', '120'), (6006, '61220', 'Mechanical Engineering', '60'),
 (6271, '24510', 'Computer Engineering', '120'), (6271, '24610', 'Information Technology', '60'),
 (6271, '50710*', 'Chemical Engineering', '60'),
 (3012, '19110', 'Civil Engineering', '60'), (3012, '24510', 'Computer Engineering', '60'),
 (3012, '24520', 'Computer Engineering', '60'), (3012, '29310*', 'Electrical Engineering', '60'),
 (3195, '37210', 'Electronics and Telecommunication Engg', '60'),
 (5004, '19110', 'Civil Engineering', '60'), (5004, '61210', 'Mechanical Engineering', '60'),
 (2170, '24510', 'Computer Engineering', '60'),
 (4004, '24510', 'Computer Engineering', '60'), (4004, '29310*', 'Electrical Engineering', '60');

INSERT INTO d_id_name_info VALUES ('61220', '2'), ('24520', '2');

INSERT INTO placement_info VALUES
 (6006, 'Infosys - 45 students@Tata Consultancy Services - 60 students@Larsen and Toubro - 12 students'),
 (3012, 'Accenture - 30 students@Wipro - 25 students');

INSERT INTO f_score_info VALUES
 (6006, '19110', '168', '160', '141', '120', '150', '171'),
 (6006, '24510', '182', '176', '160', '139', '170', '185'),
 (6006, '37210', '175', '169', '150', '128', '162', '178'),
 (6006, '61210', '172', '166', '147', '126', '158', '175'),
 (6271, '24510', '140', '131', '110', '92', '120', '145'),
 (6271, '24610', '132', '125', '101', '85', '112', '136'),
 (6271, '50710*', '118', '110', '90', '75', '101', ''),
 (3012, '19110', '170', '163', '144', '123', '152', '172'),
 (3012, '24510', '184', '178', '162', '140', '172', '186');

INSERT INTO s_score_info VALUES
 (6006, '24510', '91.20', '89.10', '84.00', '78.50', '86.30'),
 (6006, '61210', '88.40', '86.00', '80.10', '74.20', '83.00'),
 (3012, '24510', '90.60', '88.70', '83.20', '77.40', '85.10'),
 (3012, '29310*', '84.10', '82.00', '76.30', '70.00', '79.50');

INSERT INTO f_rank_info VALUES
 (6006, '24510', '1200@1500@900@1100', '2500@2900@2000@2300', '6000@7000@5000@5800', '12000@13000@-@-', '5000@5500@4000@4400', '15000@9000', '20000@-'),
 (6006, '61210', '3000@3600@2500@2900', '4200@4800@3600@4000', '9000@9800@7000@7600', '15000@16000@-@-', '7000@7600@5500@6000', '18000@11000', '-@-'),
 (6271, '24510', '9000@11000@8000@9500', '12000@14000@10000@12000', '20000@23000@18000@21000', '30000@32000@-@-', '16000@18000@14000@15000', '40000@35000', '45000@-'),
 (3012, '24510', '1800@2100@1500@1700', '3200@3500@2700@3000', '7000@7800@6000@6600', '14000@15000@-@-', '6000@6500@5000@5400', '16000@10000', '22000@-');

INSERT INTO s_rank_info VALUES
 (6006, '24510', '150@210', '300@380', '600@700', '900@-', '500@560', '1500', '-'),
 (6006, '61210', '250@320', '420@500', '800@900', '1100@-', '650@720', '1800', '2500'),
 (6271, '24510', '800@950', '1100@1300', '1700@1900', '2400@-', '1400@1600', '2500', '3000'),
 (3012, '24510', '200@260', '350@430', '650@760', '950@-', '540@600', '1600', '-');

INSERT INTO notifications VALUES
 ('01-06-2026', 'CAP', 'Online registration opens', 'Online registration for CAP opens on 5 June.'),
 ('20-06-2026', 'Merit', 'Provisional merit list', 'The provisional merit list will be displayed on 28 June.');
